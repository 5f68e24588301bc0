/*
 * Koin definition that builds a SecurPassMockPresenter from a SchedulerProvider and the Context,
 * returning it typed as DatePickerView.
 */
package unnamed

import android.content.Context

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object SecurPassMockPresenterFactory : Lambda<DatePickerView>(2),
    Function2<Scope, ParametersHolder, DatePickerView> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatePickerView {
        // Callers of this definition see only DatePickerView's members.
        return SecurPassMockPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(Context::class, null, null))
    }
}
