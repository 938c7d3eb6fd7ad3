package app.cart;

/**
 * <pre><code>
 * Units of measurement.
 * </code></pre> */
public enum MeasureUnit {

    /**
     * Centilitre; no unit note is given here, unlike most entries.
     */
    CL,

    /**
     * <pre><code>
     * 10^-2 m
     * </code></pre> */
    CM,

    /** <pre><code>10^-3 kg</code></pre> */
    G,

    /**
     * <pre><code>
     * 10^3 g
     * </code></pre> */
    KG,

    /**
     * <pre><code>
     * 10^-3 m^3
     * </code></pre> */
    L,

    /** <pre><code>m</code></pre> */
    M,

    /**
     * <pre><code>
     * m^2, a square 1 meter on each side
     * </code></pre> */
    M2,

    /**
     * <pre><code>
     * m^3, a cube 1 meter on each side
     * </code></pre> */
    M3,

    /**
     * <pre><code>
     * 10^-6 kg
     * </code></pre> */
    MG,

    /**
     * Millilitre; like CL, listed without a unit note.
     */
    ML,

    /**
     * <pre><code>
     * 10^-3 m
     * </code></pre> */
    MM,
    /**
     * Fallback for codes this enum does not list; it has no code of its own.
     */
    UNKNOWN_VALUE;

    /**
     * Null maps to null, while any unlisted or differently cased code maps to UNKNOWN_VALUE, so
     * callers must handle both results.
     */
    public static MeasureUnit fromCode(String str) {
        if (str == null) {
            return null;
        }
        switch (str) {
            case "CL":
                return CL;
            case "CM":
                return CM;
            case "G":
                return G;
            case "KG":
                return KG;
            case "L":
                return L;
            case "M":
                return M;
            case "M2":
                return M2;
            case "M3":
                return M3;
            case "MG":
                return MG;
            case "ML":
                return ML;
            case "MM":
                return MM;
            default:
                return UNKNOWN_VALUE;
        }
    }

    @Override
    public final String toString() {
        // Each constant returns its own name; UNKNOWN_VALUE falls to the default and yields an
        // empty string, which fromCode would map back to UNKNOWN_VALUE.
        switch(this) {
            case CL:
                return "CL";
            case CM:
                return "CM";
            case G:
                return "G";
            case KG:
                return "KG";
            case L:
                return "L";
            case M:
                return "M";
            case M2:
                return "M2";
            case M3:
                return "M3";
            case MG:
                return "MG";
            case ML:
                return "ML";
            case MM:
                return "MM";
            default:
                return "";
        }
    }

}
