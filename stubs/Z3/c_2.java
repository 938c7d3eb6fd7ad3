// Stand-in for Firebase Remote Config's RolloutAssignment under its minified name.
package Z3;

public final class c_2 {
    /**
     * The values are public fields here, where Firebase's RolloutAssignment offers getters such as
     * getRolloutId() and getTemplateVersion().
     */
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    c_2(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        return rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId) && parameterKey.equals(other.parameterKey)
                && parameterValue.equals(other.parameterValue) && templateVersion == other.templateVersion;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
