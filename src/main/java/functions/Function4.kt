/*
 * Declares a four-argument callback returning BrineNiaUseCase.OverviewData from untyped arguments.
 */
package functions

import billing.installment.BrineNiaUseCase

interface Function4<P1, P2, P3, P4, R> { fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): BrineNiaUseCase.OverviewData }
