/*
 * Declares three measurement audience flags, each created once at class load from the shared
 * MeasurementFlags factory.
 */
package unnamed;

public final class AudienceFlags {
    public static final ConfigFlag refreshEventCountFiltersTimestamp;
    public static final ConfigFlag useBundleEndTimestampForNonSequencePropertyFilters;
    public static final ConfigFlag useBundleTimestampForEventCountFilters;

    static {
        FlagFactory factory = MeasurementFlags.factory;
        // Each flag gets its full config name and a default of false.
        refreshEventCountFiltersTimestamp = factory.createFlag("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestampForNonSequencePropertyFilters = factory.createFlag("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampForEventCountFilters = factory.createFlag("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
