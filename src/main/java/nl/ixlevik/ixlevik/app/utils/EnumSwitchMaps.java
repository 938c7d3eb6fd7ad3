/*
 * Builds three int tables, one per enum, that turn an enum constant's ordinal into a small case
 * number so other code can branch on a plain int. Each table is sized to its enum's value count,
 * so every ordinal is a valid index. Case numbers start at 1, so a slot that is never written
 * stays 0 and matches no listed constant. The static initializer fills all three tables once, when
 * the class is first used.
 */
package nl.ixlevik.ixlevik.app.utils;

import nl.ixlevik.ixlevik.app.model.gson.startup.HomeSections;
import nl.ixlevik.ixlevik.app.model.gson.startup.StartupConfig;

// Lookup tables from enum ordinals to switch case numbers
public abstract class EnumSwitchMaps
{
	/**
	 * Created in its declaration with a length of TabBarStyle.values().length, so it already
	 * exists when the static block writes into it.
	 */
	public static final int[] tabBarStyleMap = new int[StartupConfig.StyleSettings.TabBarStyle.values().length];
	/**
	 * Assigned in the static block, just before its overview-view entries are written.
	 */
	public static final int[] overviewStyleMap;
	/**
	 * Assigned in the static block, just before its home-slot entries are written.
	 */
	public static final int[] homeLayoutMap;

	/**
	 * Each entry sits in its own try, so a constant missing from the enum at run time raises
	 * NoSuchFieldError for that entry only. The error is swallowed, the slot stays 0 and the
	 * remaining entries are still written.
	 */
	static
	{
		try
		{
			// Only TABBAR_0, 3, 4, 8 and 10 get cases, 1 to 5 in that order; every other tab bar
			// style reads 0.
			tabBarStyleMap[StartupConfig.StyleSettings.TabBarStyle.TABBAR_0.ordinal()] = 1;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			tabBarStyleMap[StartupConfig.StyleSettings.TabBarStyle.TABBAR_3.ordinal()] = 2;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			tabBarStyleMap[StartupConfig.StyleSettings.TabBarStyle.TABBAR_4.ordinal()] = 3;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			tabBarStyleMap[StartupConfig.StyleSettings.TabBarStyle.TABBAR_8.ordinal()] = 4;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			tabBarStyleMap[StartupConfig.StyleSettings.TabBarStyle.TABBAR_10.ordinal()] = 5;
		}
		catch(NoSuchFieldError ignore) {}

		// Twenty-three overview views get cases 1 to 23 in the order written here, not in ordinal
		// order; any view not listed reads 0.
		overviewStyleMap = new int[StartupConfig.ListingConfig.OverviewView.values().length];

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_S_ROW_1.ordinal()] = 1;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_1.ordinal()] = 2;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_2.ordinal()] = 3;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_3.ordinal()] = 4;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_4.ordinal()] = 5;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_IMAGELEFT_5.ordinal()] = 6;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_1.ordinal()] = 7;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_1_ROW_2.ordinal()] = 8;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_1.ordinal()] = 9;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_2.ordinal()] = 10;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_3.ordinal()] = 11;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_4.ordinal()] = 12;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_5.ordinal()] = 13;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_6.ordinal()] = 14;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_7.ordinal()] = 15;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			// This constant and the next one get their own case numbers, 16 and 17, distinct from
			// the constants their names mention.
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_8_DUPLICATE_OF_OVERVIEW_2_ROW_4.ordinal()] = 16;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_9_DUPLICATE_OF_OVERVIEW_2_ROW_7.ordinal()] = 17;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_10.ordinal()] = 18;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_11.ordinal()] = 19;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_13.ordinal()] = 20;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_2_ROW_D1.ordinal()] = 21;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_3_ROW_1.ordinal()] = 22;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			overviewStyleMap[StartupConfig.ListingConfig.OverviewView.OVERVIEW_3_ROW_2.ordinal()] = 23;
		}
		catch(NoSuchFieldError ignore) {}

		// Home slots are numbered in written order, so HOME_2 to HOME_7 get 1 to 6 and HOME_1 gets
		// 7, the last case; slot number and case number do not agree.
		homeLayoutMap = new int[HomeSections.HomeItem.HomeSlot.values().length];

		try
		{
			homeLayoutMap[HomeSections.HomeItem.HomeSlot.HOME_2.ordinal()] = 1;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			homeLayoutMap[HomeSections.HomeItem.HomeSlot.HOME_3.ordinal()] = 2;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			homeLayoutMap[HomeSections.HomeItem.HomeSlot.HOME_4.ordinal()] = 3;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			homeLayoutMap[HomeSections.HomeItem.HomeSlot.HOME_5.ordinal()] = 4;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			homeLayoutMap[HomeSections.HomeItem.HomeSlot.HOME_6.ordinal()] = 5;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			homeLayoutMap[HomeSections.HomeItem.HomeSlot.HOME_7.ordinal()] = 6;
		}
		catch(NoSuchFieldError ignore) {}

		try
		{
			homeLayoutMap[HomeSections.HomeItem.HomeSlot.HOME_1.ordinal()] = 7;
		}
		catch(NoSuchFieldError ignore) {}
	}
}
