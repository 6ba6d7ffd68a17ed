package app.condition

import kotlin.b1_2

@b1_2(version = "1.3")
@kotlin.internal.b_2
@BinaryMarker
public interface BooleanExpression : Expression {
    /**
     * Maps one Boolean input to a ConditionResult; subtypes add nothing further.
     */
    @kotlin.internal.b_2
    @BinaryMarker
    public fun evaluate(booleanExpression: Boolean): ConditionResult
}
