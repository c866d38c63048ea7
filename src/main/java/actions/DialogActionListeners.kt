package actions

import java.util.function.Consumer

/**
 * The three button actions of DialogMultipleButtonInfo, each run with null as its base dialog runs
 * button actions (DialogDefaultView.bindClick).
 */
fun interface PrimaryActionListener : Consumer<Void?>

fun interface SecondaryActionListener : Consumer<Void?>

fun interface TertiaryActionListener : Consumer<Void?>
