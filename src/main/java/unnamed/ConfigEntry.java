/*
 * Groups a string key with a raw value map, its metadata and its policy, all in final fields that
 * the constructor assigns once.
 */
package unnamed;

import java.util.Map;

public final class ConfigEntry
{
    public final String key;
    public final Map values;
    public final EntryMetadata metadata;
    public final EntryPolicy policy;

    public ConfigEntry(String key, Map values, EntryMetadata metadata, EntryPolicy policy) {
        this.key = key;
        this.values = values;
        this.metadata = metadata;
        this.policy = policy;
    }
}
