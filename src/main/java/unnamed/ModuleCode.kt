/*
 * Lists module codes as plain constants without fields. Implementing TextSource lets each constant
 * be passed wherever a TextSource is expected.
 */
package unnamed

import org.koin.core.module.Module

enum class ModuleCode : TextSource {
    ARBOL,
    ACCOUNTS,
    ACCOUNT_DETAIL,
    AGREGATION,
    CC,
    CC_SV,
    CES,
    CRD,
    CODE,
    CODES,
    DDD,
    ETNA,
    FCTA,
    FUSION,
    GDD,
    INTRADAY,
    IDD,
    MAE,
    OIC,
    METEO,
    PLVT,
    RSC,
    SEARCH,
    SEM,
    SJR,
    TH,
    THNONCES,
    EDOC,
    CONTRACT,
    ELIGIBILITY_PRODUCT,
    OUTSIDE_GROUP,
    PROFILE
}
