/*
 * Builds three lookup tables that turn a layout enum constant into a small case number. Each array
 * has one slot per constant of its enum, and the slot at a constant's ordinal holds that
 * constant's number; slots for unlisted constants stay 0. The tables are filled once, in field
 * order, when the class is first loaded, and are read by indexing with ordinal(). Each assignment
 * sits in its own try block, so a constant missing at run time leaves only its own slot at 0.
 */
package app.layout;

import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

/**
 * Ordinal lookup tables for switches over the startup layout enums.
 */
public abstract class StyleSwitchMaps {
	/**
	 * Indexed by StartupConfig.ListingConfig.OverviewView ordinals, despite the OverviewSection
	 * name. Its length equals that enum's constant count, so any OverviewView ordinal is in range.
	 * It is created here, before the static block runs, and the block's first assignment depends
	 * on that.
	 */
	public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout = new int[StartupConfig.ListingConfig.OverviewView.values().length];
	/**
	 * Assigned only inside the static block, after the OverviewView entries; indexed by
	 * CategoryPageSettings.CategoryPageLayout ordinals.
	 */
	public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$CategoryPage$Layout;
	/**
	 * Assigned last in the static block and indexed by HomepageSettings.HomeLayout ordinals.
	 */
	public static final int[] $SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout;

	static {
		// Each try wraps one assignment. If the named constant does not exist when this class
		// loads, resolving it throws NoSuchFieldError, which is swallowed: only that slot stays 0,
		// and later entries still fill in. Any other error escapes and fails class initialization.
		try {
			// Numbers run 1 to 23 in the order listed, not by ordinal: whatever
			// OVERVIEW_IMAGELEFT_1's ordinal is, say k, slot k gets 1.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_1.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_2.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_3.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_4.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_5.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_1.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_2.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_3.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_4.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_6.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_7.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			// A constant named as a duplicate still gets its own number, 12 here, distinct from
			// the 9 given to OVERVIEW_2_ROW_4. A reader of the table therefore sees two separate
			// values, and any merging has to happen where they are used.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_10.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_11.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_13.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_D1.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_S_ROW_1.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			// Numbers keep rising by one regardless of name order, so OVERVIEW_2_ROW_1 gets 19
			// though OVERVIEW_2_ROW_3 already has 8.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_1.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_2.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_5.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_3_ROW_1.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			// This is the last OverviewView entry and the table's highest value, 23. A 0 in any
			// slot means that constant matched none of these 23 names.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$OverviewSection$Layout[StartupConfig.ListingConfig.OverviewView.OVERVIEW_3_ROW_2.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		// Created after the OverviewView entries and before its own. An error above other than
		// NoSuchFieldError ends class initialization before this line runs.
		$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$CategoryPage$Layout = new int[StartupConfig.CategoryPageSettings.CategoryPageLayout.values().length];
		try {
			// Only five page layouts get numbers: 1 to 5 for CATEGORYPAGE_2, 3, 5, 6 and 8. Every
			// other CategoryPageLayout constant maps to 0.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$CategoryPage$Layout[StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_2.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$CategoryPage$Layout[StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_3.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$CategoryPage$Layout[StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_5.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$CategoryPage$Layout[StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_6.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$CategoryPage$Layout[StartupConfig.CategoryPageSettings.CategoryPageLayout.CATEGORYPAGE_8.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		// Final table, sized by HomeLayout's constant count; its 19 numbers follow the same order
		// as the cases in DividerStyleMapper.toDividerStyle.
		$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout = new int[StartupConfig.HomepageSettings.HomeLayout.values().length];
		try {
			// Numbers 1 to 12 go to the layouts DividerStyleMapper maps to DEFAULT, and 13 to 18
			// to those it maps to DIVIDER_4. Number 19 goes to C_2_ROW_11, its one DIVIDER_3 case.
			// So a lookup returning, say, 15 (C_2_ROW_8) falls in the DIVIDER_4 band.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_5.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			// The duplicate-named layout gets 2, next to C_1_ROW_5's 1, and both sit in the
			// DEFAULT band.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_6_DUPLICATE_OF_1_ROW_5.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_14.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_3.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_5.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_6.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_7.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_13_DEMO.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_2.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_3_ROW_3.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_2.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_4_ROW_3.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			// Start of the DIVIDER_4 band: C_1_ROW_16 is 13.
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_1_ROW_16.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_1.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_8.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_12.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_14_DEMO.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_16.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		// C_2_ROW_11 is numbered 19, the highest in this table. HomeLayout constants not listed
		// here, which DividerStyleMapper maps to null, read 0.
		try {
			$SwitchMap$nl$ixlevik$ixlevik$app$model$gson$startup$StartupConfig$HomeSection$Layout[StartupConfig.HomepageSettings.HomeLayout.C_2_ROW_11.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
	}
}
