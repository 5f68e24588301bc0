/*
 * Holds six composable lambdas, each created once at object initialization by
 * ComposableLambdas.create from the matching ContainerLambda object and cast to a non-null
 * Composer signature. The fields are mutable and exposed as plain JVM fields.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

object ContainerComposables {
    /**
     * The first argument equals the key the wrapped object passes to traceEventStart; keep the two
     * in step when editing either.
     */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = ComposableLambdas.create(
        -1890570254,
        false,
        ContainerLambda1
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = ComposableLambdas.create(
        -947853425,
        false,
        ContainerLambda2
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda3: Function3<RowScope, Composer, Int, Unit> = ComposableLambdas.create(
        -1509896339,
        false,
        ContainerLambda3
    ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var lambda4: Function2<Composer, Int, Unit> = ComposableLambdas.create(
        -301865086,
        false,
        ContainerLambda4
    ) as Function2<Composer, Int, Unit>

    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = ComposableLambdas.create(
        -1000938423,
        false,
        ContainerLambda5
    ) as Function2<Composer, Int, Unit>

    /**
     * Unlike the other five, this one takes a SheetView, which ContainerLambda6 forwards along
     * with its change bits.
     */
    @JvmField
    var lambda6: Function3<SheetView, Composer, Int, Unit> = ComposableLambdas.create(
        -1410158969,
        false,
        ContainerLambda6
    ) as Function3<SheetView, Composer, Int, Unit>
}
