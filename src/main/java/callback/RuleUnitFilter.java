package callback;

import com.brivatec.gremorelib.feedevent.RuleUnit;

import java.util.function.Predicate;

/**
 * ecpm_and_show 规则：展示的 ecpm 达到 ecpm 阈值
 */
public class RuleUnitFilter implements Predicate<Float> {

    private final RuleUnit rule;

    public RuleUnitFilter(RuleUnit rule) {
        this.rule = rule;
    }

    @Override
    public boolean test(Float ecpm) {
        return ecpm != null && ecpm >= rule.ecpm_threshold;
    }
}
