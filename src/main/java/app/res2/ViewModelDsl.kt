/*
 * Declares a DSL marker that limits implicit outer receivers in nested builder lambdas.
 */
package app.res2

@DslMarker
annotation class ViewModelDsl
