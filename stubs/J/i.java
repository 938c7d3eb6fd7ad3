// androidx core ResourcesCompat.ColorStateListCacheKey under its minified name.
package J;

import android.content.res.Resources;

import java.util.Objects;

public final class i {
    public final Resources a;
    public final Resources.Theme b;

    public i(Resources resources, Resources.Theme theme) {
        this.a = resources;
        this.b = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        i other = (i) o;
        return a.equals(other.a) && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
