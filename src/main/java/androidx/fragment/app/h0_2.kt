package androidx.fragment.app

/**
 * The relocation wizard's collaborators as the shrinker merged them into one holder (built by the
 * fragment component, read by RelocationLinkClickListener): a the wizard view
 * (RelocationWizardView), b the data interactor (ContractDataSource), c the contract links
 * (ContractLinks), d the link resolver (DeepLinkResolver).
 */
class h0_2(
    @JvmField val a: Any,
    @JvmField val b: Any,
    @JvmField val c: Any,
    @JvmField val d: Any
)
