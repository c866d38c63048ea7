package app.demo

import app.api.ApiService

/**
 * Where the demo data comes from: the App API's demo endpoint.
 */
interface DemoDataProvider {
    val api: ApiService
}
