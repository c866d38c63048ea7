package com.quatato;

/**
 * The Quatato SDK's app state (the in-app feedback SDK, part sdkparts), here only as the type that
 * the presenters' base class ComponentBase and the tracking controller name; part sdkparts gives it
 * its members.
 */
public class j_2 {
}
