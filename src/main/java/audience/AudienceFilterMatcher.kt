/*
 * Decides whether a user's traits satisfy an audience filter. Each filter attribute is looked up
 * by name among the traits, then sent by its declared type to a typed comparison, and the
 * per-attribute results are folded with the filter's AND or OR relation. Trait values arrive as
 * strings and are parsed per type: numbers as doubles, booleans strictly, date-times through a
 * normalizing helper and compared as strings, and time intervals as epoch milliseconds checked
 * against an injected clock. A null or unparseable trait value matches only the ANY operator.
 */
package audience

import com.talsano.surveys.entities.survey.audience.AudienceRelation
import com.talsano.surveys.entities.survey.audience.AudienceUserFilter
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterAttributeType
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterStringAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterStringAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttributeOperator
import survey.helpers.DateUtils
import survey.helpers.TimestampProvider
import survey.traits.AudienceTrait

/**
 * Keeps no state besides the clock, which only time-interval attributes read, so results for other
 * types depend only on the arguments.
 */
internal class AudienceFilterMatcher(
    private val timestampProvider: TimestampProvider,
) : AudienceMatcher {

    override fun matches(
        traits: List<AudienceTrait>,
        filter: AudienceUserFilter
    ): Boolean {
        // A filter without attributes matches every user
        if (filter.values.isEmpty()) return true

        // Every attribute is evaluated before folding, so there is no short-circuit. reduce would
        // throw on an empty list, which the early return above rules out. For example, results
        // [true, false, true] give false under AND and true under OR.
        return filter.values.map {
            matchAttribute(it, traits)
        }
            .reduce { acc, it ->
                when (filter.relation) {
                    AudienceRelation.AND -> acc && it
                    AudienceRelation.OR -> acc || it
                }
            }
    }

    private fun matchAttribute(
        attribute: AudienceUserFilterAttribute,
        traits: List<AudienceTrait>
    ): Boolean {
        // Only the first trait with a matching key is used. An absent trait yields false even when
        // the operator is ANY, unlike a present trait with a null value.
        val targetTrait = traits.find { it.key == attribute.name } ?: return false

        // Each cast relies on the type field agreeing with the attribute's runtime class; if they
        // disagree, Kotlin throws ClassCastException here.
        return when (attribute.type) {
            AudienceUserFilterAttributeType.STRING -> matchStringAttribute(attribute as AudienceUserFilterStringAttribute, targetTrait)
            AudienceUserFilterAttributeType.NUMBER -> matchNumberAttribute(attribute as AudienceUserFilterNumberAttribute, targetTrait)
            AudienceUserFilterAttributeType.BOOLEAN -> matchBooleanAttribute(attribute as AudienceUserFilterBooleanAttribute, targetTrait)
            AudienceUserFilterAttributeType.DATETIME -> matchDateTimeAttribute(attribute as AudienceUserFilterDateTimeAttribute, targetTrait)
            AudienceUserFilterAttributeType.TIME_INTERVAL -> matchTimeIntervalAttribute(attribute as AudienceUserFilterTimeIntervalAttribute, targetTrait)
        }
    }

    private fun matchStringAttribute(
        attribute: AudienceUserFilterStringAttribute,
        trait: AudienceTrait,
    ): Boolean {
        val value = trait.value

        return if (value == null) {
            attribute.operator == AudienceUserFilterStringAttributeOperator.ANY
        } else {
            when (attribute.operator) {
                // Equality is exact and case-sensitive. With an empty values list, IS_EQUAL and
                // CONTAINS give false while IS_NOT_EQUAL and DOES_NOT_CONTAIN give true.
                AudienceUserFilterStringAttributeOperator.IS_EQUAL -> attribute.values.any { value == it }
                AudienceUserFilterStringAttributeOperator.IS_NOT_EQUAL -> attribute.values.none { value == it }
                AudienceUserFilterStringAttributeOperator.CONTAINS -> attribute.values.any { value.contains(it) }
                AudienceUserFilterStringAttributeOperator.DOES_NOT_CONTAIN -> attribute.values.none { value.contains(it) }
                AudienceUserFilterStringAttributeOperator.ANY -> true
            }
        }
    }

    private fun matchNumberAttribute(
        attribute: AudienceUserFilterNumberAttribute,
        trait: AudienceTrait,
    ): Boolean {
        // A value such as "12.5" becomes 12.5, while "abc" parses to null and matches only ANY.
        val traitValue = trait.value?.toDoubleOrNull() ?: return attribute.operator == AudienceUserFilterNumberAttributeOperator.ANY

        // An empty values list also leaves only ANY matching, so here IS_NOT_EQUAL with no values
        // gives false, the opposite of the string case.
        val value1 = attribute.values.getOrNull(0) ?: return attribute.operator == AudienceUserFilterNumberAttributeOperator.ANY
        val value2 = attribute.values.getOrNull(1)

        return when (attribute.operator) {
            // Equality checks every listed value, not just the first two.
            AudienceUserFilterNumberAttributeOperator.IS_EQUAL -> attribute.values.any { it == traitValue }
            AudienceUserFilterNumberAttributeOperator.IS_NOT_EQUAL -> attribute.values.none { it == traitValue }
            AudienceUserFilterNumberAttributeOperator.IS_GREATER_THAN -> traitValue > value1
            AudienceUserFilterNumberAttributeOperator.IS_GREATER_THAN_OR_EQUAL -> traitValue >= value1
            AudienceUserFilterNumberAttributeOperator.IS_LESS_THAN -> traitValue < value1
            AudienceUserFilterNumberAttributeOperator.IS_LESS_THAN_OR_EQUAL -> traitValue <= value1
            // Bounds are inclusive and used in the given order: with [10, 20], 10 and 20 match and
            // 20.5 does not, while [20, 10] matches nothing. Without a second bound, both between
            // operators give false.
            AudienceUserFilterNumberAttributeOperator.IS_BETWEEN -> if (value2 == null) false else value1 <= traitValue && traitValue <= value2
            AudienceUserFilterNumberAttributeOperator.IS_NOT_BETWEEN -> if (value2 == null) false else !(value1 <= traitValue && traitValue <= value2)
            AudienceUserFilterNumberAttributeOperator.ANY -> true
        }
    }

    private fun matchBooleanAttribute(
        attribute: AudienceUserFilterBooleanAttribute,
        trait: AudienceTrait
    ): Boolean {
        // Only the exact strings "true" and "false" parse; "TRUE" becomes null and fails both
        // IS_TRUE and IS_FALSE.
        val traitValue = trait.value?.toBooleanStrictOrNull()

        return when (attribute.operator) {
            AudienceUserFilterBooleanAttributeOperator.IS_TRUE -> traitValue == true
            AudienceUserFilterBooleanAttributeOperator.IS_FALSE -> traitValue == false
            AudienceUserFilterBooleanAttributeOperator.ANY -> true
        }
    }

    private fun matchDateTimeAttribute(
        attribute: AudienceUserFilterDateTimeAttribute,
        trait: AudienceTrait
    ): Boolean {
        // A null from normalizeDateTime falls through to the ANY check just like a null trait
        // value. The comparisons below are String comparisons, so their order is the lexicographic
        // order of the normalized forms.
        val traitValue =
            trait.value
                ?.let(this::normalizeDateTime)
                ?: return attribute.operator == AudienceUserFilterDateTimeAttributeOperator.ANY

        val value1 =
            attribute.values.getOrNull(0)
                ?.let(this::normalizeDateTime)
                ?: return attribute.operator == AudienceUserFilterDateTimeAttributeOperator.ANY

        // An unparseable second bound becomes null, which makes both between operators give false.
        val value2 =
            attribute.values
                .getOrNull(1)
                ?.let(this::normalizeDateTime)

        return when (attribute.operator) {
            AudienceUserFilterDateTimeAttributeOperator.IS_EARLIER_THAN -> traitValue < value1
            AudienceUserFilterDateTimeAttributeOperator.IS_LATER_THAN -> traitValue > value1
            // Matches only when the two normalized strings are identical.
            AudienceUserFilterDateTimeAttributeOperator.IS_ON_THE_DATE -> traitValue == value1
            AudienceUserFilterDateTimeAttributeOperator.IS_BETWEEN -> if (value2 == null) false else traitValue >= value1 && traitValue <= value2
            // When both bounds exist, this is the exact complement of IS_BETWEEN, with inclusive
            // bounds counted as inside.
            AudienceUserFilterDateTimeAttributeOperator.IS_NOT_BETWEEN -> if (value2 == null) false else traitValue < value1 || traitValue > value2
            AudienceUserFilterDateTimeAttributeOperator.ANY -> true
        }
    }

    private fun normalizeDateTime(dateTimeString: String): String? =
        DateUtils.normalizeDate(dateTimeString)

    private fun matchTimeIntervalAttribute(
        attribute: AudienceUserFilterTimeIntervalAttribute,
        trait: AudienceTrait
    ): Boolean {
        // The interval value is added directly to these milliseconds, so it is read in that same
        // unit.
        val traitValue =
            trait.value
                ?.let(DateUtils::parseIsoToMillis)
                ?: return attribute.operator == AudienceUserFilterTimeIntervalAttributeOperator.ANY

        // Only the first value is used; any others are ignored.
        val value = attribute.values.firstOrNull() ?: return attribute.operator == AudienceUserFilterTimeIntervalAttributeOperator.ANY

        return when (attribute.operator) {
            // Example: a trait at 1,000, a value of 500 and a clock at 2,000 give 2,000 > 1,500,
            // so IS_GREATER_THAN holds. When the clock equals exactly traitValue + value, neither
            // operator matches.
            AudienceUserFilterTimeIntervalAttributeOperator.IS_GREATER_THAN -> timestampProvider.currentTimeMillis() > traitValue + value
            AudienceUserFilterTimeIntervalAttributeOperator.IS_LESS_THAN -> timestampProvider.currentTimeMillis() < traitValue + value
            AudienceUserFilterTimeIntervalAttributeOperator.ANY -> true
        }
    }
}
