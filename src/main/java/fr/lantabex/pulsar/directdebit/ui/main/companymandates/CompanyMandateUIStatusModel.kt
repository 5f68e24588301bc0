/*
 * Maps a mandate's status code to a badge design and a flag that says whether the status shows
 * only on the detail screen. create reads dto.status?.code and treats a null status as an empty
 * code. It resolves that code with MandateStatus.fromCode, picks a StatusDesign for each status
 * and builds the model.
 */
package fr.lantabex.pulsar.directdebit.ui.main.companymandates

import unnamed.CompanyMandate
import unnamed.MandateStatus
import unnamed.StatusDesign
import unnamed.StatusStyles
import unnamed.StyleIds

data class CompanyMandateUIStatusModel(
    val status: MandateStatus,
    val statusDesign: StatusDesign,
    val isDisplayedOnlyOnDetail: Boolean,
) {

    companion object {

        fun create(dto: CompanyMandate): CompanyMandateUIStatusModel {
            val statusDesign: StatusDesign
            val isDisplayedOnlyOnDetail: Boolean

            // Both vals are assigned inside this when, so the code compiles only while the
            // branches cover every MandateStatus value. A new status therefore needs a branch
            // here.
            when (MandateStatus.fromCode(dto.status?.code.orEmpty())) {
                MandateStatus.TO_VALIDATE -> {
                    isDisplayedOnlyOnDetail = false
                    statusDesign = StatusDesign(style = StatusStyles.toValidate, idStyle = StyleIds.toValidate)
                }

                // ACCEPTED and REFUSED are the only statuses flagged as shown only on the detail
                // screen.
                MandateStatus.ACCEPTED -> {
                    isDisplayedOnlyOnDetail = true
                    statusDesign = StatusDesign(style = StatusStyles.accepted, idStyle = StyleIds.accepted)
                }

                MandateStatus.REFUSED -> {
                    isDisplayedOnlyOnDetail = true
                    statusDesign = StatusDesign(style = StatusStyles.rejected, idStyle = StyleIds.rejected)
                }

                // Shares the rejected style with REFUSED but, unlike it, stays visible outside the
                // detail screen.
                MandateStatus.NOT_VALIDATED -> {
                    isDisplayedOnlyOnDetail = false
                    statusDesign = StatusDesign(style = StatusStyles.rejected, idStyle = StyleIds.rejected)
                }

                MandateStatus.REVOKED -> {
                    isDisplayedOnlyOnDetail = false
                    statusDesign = StatusDesign(style = StatusStyles.revoked, idStyle = StyleIds.revoked)
                }
            }
            // The status is resolved again from the same code rather than reused from the when
            // subject.
            return CompanyMandateUIStatusModel(
                status = MandateStatus.fromCode(dto.status?.code.orEmpty()),
                statusDesign = statusDesign,
                isDisplayedOnlyOnDetail = isDisplayedOnlyOnDetail,
            )
        }
    }
}
