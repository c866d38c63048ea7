package brinotia

class MonthAxisFormatter(val owner: BrinoTiaController) : g9.c_2() {

    override fun a(value: Float): String {
        // Positions past the upper bound get no label
        return if (value > owner.upperBound) {
            ""
        } else {
            // Negative values use label 0; 13.7 with 12 labels gives index 1.
            owner.monthStringsForIndex[if (value < 0) 0 else value.toInt() % owner.monthStringsForIndex.size]
        }
    }

}
