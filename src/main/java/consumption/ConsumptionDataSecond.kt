package consumption

/**
 * The gas bonus campaign's part of the dashboard data: none, available, joined or finished.
 */
abstract class ConsumptionDataSecond
