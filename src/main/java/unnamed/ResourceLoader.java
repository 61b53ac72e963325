/*
 * Loads a resource by id with a theme, and writes a loaded resource out.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceLoader {
    Class getResourceClass();

    Object loadResource(int resId, Resources.Theme theme, Resources resources);

    void write(Object resource) throws IOException;
}
