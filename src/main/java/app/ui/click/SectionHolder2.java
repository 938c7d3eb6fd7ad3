/*
 * Wraps one SectionViewHolder, exposed as section, for callbacks that reach the row later.
 */
package app.ui.click;

public final class SectionHolder2 {
    public final SectionViewHolder section;

    public SectionHolder2(SectionViewHolder sectionViewHolder) {
        this.section = sectionViewHolder;
    }
}
