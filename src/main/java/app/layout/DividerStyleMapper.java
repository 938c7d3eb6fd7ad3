/*
 * Maps each home layout constant to a divider style, grouping twelve layouts under DEFAULT, six
 * under DIVIDER_4 and one under DIVIDER_3.
 */
package app.layout;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

public abstract class DividerStyleMapper {
	/**
	 * Returns the divider style for the given layout, or null when the layout has none.
	 */
	public static DividerStyle toDividerStyle(StartupConfig.HomepageSettings.HomeLayout layout) {
		// A null layout makes this switch throw NullPointerException rather than return null.
		switch (layout) {
			case C_1_ROW_5:
			case C_1_ROW_6_DUPLICATE_OF_1_ROW_5:
			case C_1_ROW_14: case C_2_ROW_3:
			case C_2_ROW_5:
			case C_2_ROW_6:
			case C_2_ROW_7:
			case C_2_ROW_13_DEMO:
			case C_3_ROW_2:
			case C_3_ROW_3:
			case C_4_ROW_2:
			case C_4_ROW_3:
				return DividerStyle.DEFAULT;
			case C_1_ROW_16:
			case C_2_ROW_1:
			case C_2_ROW_8:
			case C_2_ROW_12:
			case C_2_ROW_14_DEMO:
			case C_2_ROW_16:
				return DividerStyle.DIVIDER_4;
			case C_2_ROW_11:
				return DividerStyle.DIVIDER_3;
			// Any HomeLayout constant not listed above gets null.
			default:
				return null;
		}
	}
}
