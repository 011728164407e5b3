/*
 * Evaluates the logical operators AND, OR and NOT on script values through the given
 * EvaluationContext; the constructor registers these three as supported. AND and OR short-circuit:
 * the second operand is evaluated only when the first does not decide the result.
 */
package com.synevik.library;

import java.util.List;

public final class LogicalOperatorEvaluator extends OperatorEvaluator {
    protected LogicalOperatorEvaluator() {
        super();
        supportedOperators.add(Operator.AND);
        supportedOperators.add(Operator.NOT);
        supportedOperators.add(Operator.OR);
    }

    @Override
    public final ScriptValue evaluate(String name, EvaluationContext helper,
                        List operationInputs) {
        Operator operator;
        switch (OperatorUtils.fromName(name)) {
            case OR:
                operator = Operator.OR;
                OperatorUtils.checkArgumentCount(operator.name(), 2, operationInputs);
                ScriptValue conditionOr = helper.evaluate((ScriptValue) operationInputs.get(0));
                // OR returns the first operand's own value when it is truthy rather than a new
                // boolean, so a truthy first input passes through unchanged and the second is
                // never evaluated.
                if (conditionOr.toBoolean()) {
                    return conditionOr;
                } else {
                    return helper.evaluate((ScriptValue) operationInputs.get(1));
                }

            case AND:
                operator = Operator.AND;
                OperatorUtils.checkArgumentCount(operator.name(), 2, operationInputs);
                ScriptValue conditionAnd = helper.evaluate((ScriptValue) operationInputs.get(0));
                // Mirrors OR: a falsy first operand is returned as is; otherwise the result is
                // whatever the second operand evaluates to.
                if (!conditionAnd.toBoolean()) {
                    return conditionAnd;
                } else {
                    return helper.evaluate((ScriptValue) operationInputs.get(1));
                }

            case NOT:
                operator = Operator.NOT;
                OperatorUtils.checkArgumentCount(operator.name(), 1, operationInputs);
                ScriptValue inputExp1 = helper.evaluate((ScriptValue) operationInputs.get(0));
                return new BooleanValue(!inputExp1.toBoolean());

            default:
                return super.unsupported(name);
        }
    }
}
