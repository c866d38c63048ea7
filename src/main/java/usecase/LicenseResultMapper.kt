/*
 * A function object that wraps a License in LookupResult.Found, so it never produces NotFound.
 */
package usecase

import licensing.License

object LicenseResultMapper : (License) -> LicenseLookup.LookupResult.Found {

    override fun invoke(license: License): LicenseLookup.LookupResult.Found =
        LicenseLookup.LookupResult.Found(
            license = license
        )

}
