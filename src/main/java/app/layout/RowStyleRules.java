/*
 * Answers, for a row position, whether that row is visible and whether it is collapsed.
 */
package app.layout;

public interface RowStyleRules {
	public boolean isRowVisible(final int position);
	public boolean isRowCollapsed(final int position);
}
