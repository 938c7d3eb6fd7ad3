/*
 * Daylight-saving zone built from a fixed standard offset and two recurring rules, startRule and
 * endRule. Each transition query asks both rules for their next or previous transition, passing
 * each rule the saving of the other, and picks the nearer result. ruleAt uses the same comparison
 * to decide which rule is in force, and the offset and name key come from that rule. Exceptions
 * and detected overflow in the rule calculations are replaced by the query instant itself.
 */
package timezone;

import java.util.Arrays;

import datetime.BaseTimeZone;

public final class RuleBasedZone extends BaseTimeZone {
    public final CustomerFieldLayoutSettings startRule;
    public final CustomerFieldLayoutSettings endRule;
    /**
     * Offset without saving, in milliseconds; getStandardOffset returns it for every instant.
     */
    public final int standardOffset;

    public RuleBasedZone(String id, int standardOffset,
                         CustomerFieldLayoutSettings startRule, CustomerFieldLayoutSettings endRule) {
        super(id);

        this.standardOffset = standardOffset;
        this.startRule = startRule;
        this.endRule = endRule;

    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final long nextTransition(long startTime) {

        int std = this.standardOffset;
        CustomerFieldLayoutSettings stRule = this.startRule;
        CustomerFieldLayoutSettings enRule = this.endRule;

        long startInstant;
        try {
            // The end rule's saving is passed for the start transition, and the start rule's
            // saving for the end transition below.
            startInstant = stRule.next(startTime, std, enRule.saveMillis);
            // A positive query time that yields a negative instant is taken as overflow and
            // replaced by the query time.
            if (startTime > 0 && startInstant < 0) {
                // Overflowed.
                startInstant = startTime;
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            // A rule that cannot compute a transition also yields the query time.
            startInstant = startTime;
        }

        long endInstant;
        try {
            endInstant = enRule.next(startTime, std, stRule.saveMillis);
            if (startTime > 0 && endInstant < 0) {
                // Overflowed.
                endInstant = startTime;
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            endInstant = startTime;
        }

        // Returns the earlier of the two candidate transitions.
        return startInstant <= endInstant ? startInstant : endInstant;
    }

    @Override
    public final long previousTransition(long startTime) {
        // Searches from one millisecond later and subtracts one at the end, so the result is the
        // later of the two previous transitions minus one.
        startTime++;

        int std = this.standardOffset;
        CustomerFieldLayoutSettings stRule = this.startRule;
        CustomerFieldLayoutSettings enRule = this.endRule;

        long startInstant;
        try {
            startInstant = stRule.previous(startTime, std, enRule.saveMillis);
            // Mirror of the forward overflow check: a negative query time that yields a positive
            // instant is treated as overflow.
            if (startTime < 0 && startInstant > 0) {
                // Overflowed.
                startInstant = startTime;
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            startInstant = startTime;
        }

        long endInstant;
        try {
            endInstant = enRule.previous(startTime, std, stRule.saveMillis);
            if (startTime < 0 && endInstant > 0) {
                // Overflowed.
                endInstant = startTime;
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            endInstant = startTime;
        }

        return (startInstant > endInstant ? startInstant : endInstant) - 1;
    }

    public final CustomerFieldLayoutSettings ruleAt(long instant) {

        int std = this.standardOffset;
        CustomerFieldLayoutSettings stRule = this.startRule;
        CustomerFieldLayoutSettings enRule = this.endRule;

        long startInstant;
        try {
            // Unlike nextTransition, no overflow check is made here; only exceptions fall back to
            // the instant.
            startInstant = stRule.next(instant, std, enRule.saveMillis);
        } catch (IllegalArgumentException | ArithmeticException e) {
            startInstant = instant;
        }

        long endInstant;
        try {
            endInstant = enRule.next(instant, std, stRule.saveMillis);
        } catch (IllegalArgumentException | ArithmeticException e) {
            endInstant = instant;
        }

        // Whichever rule transitions next is not yet in force, so the other one is current. For
        // example, if the start rule's next transition comes before the end rule's, the end rule
        // governs now, and a tie also picks the end rule.
        return startInstant <= endInstant ? enRule : stRule;
    }

    @Override
    public final int getOffset(long instant) {
        // Example: a standard offset of 3600000 with a current rule saving 3600000 gives 7200000
        // ms.
        return standardOffset + ruleAt(instant).saveMillis;
    }

    @Override
    public final int getStandardOffset(long instant) {
        return standardOffset;
    }

    @Override
    public final String getNameKey(long instant) {
        return ruleAt(instant).nameKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RuleBasedZone) {
            RuleBasedZone rhs = (RuleBasedZone) obj;
            return
                (id.equals(rhs.id))
                && standardOffset == rhs.standardOffset
                && startRule.equals(rhs.startRule)
                && endRule.equals(rhs.endRule);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaves the id out of the hash, which still agrees with equals, since equal zones have
        // equal offsets and rules.
        return Arrays.hashCode(new Object[] {standardOffset, startRule, endRule});
    }
}
