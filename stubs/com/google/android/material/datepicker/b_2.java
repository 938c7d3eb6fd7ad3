// material CalendarConstraints (final) under its minified name: built into the real constraints.
package com.google.android.material.datepicker;

public final class b_2 {
    public final CalendarConstraints a;
    /** firstDayOfWeek: material 1.6.0's builder has no setter for it, so it is kept only */
    public final int b;

    public b_2(o_2 start, o_2 end, d_2 validator, o_2 openAt, int firstDayOfWeek) {
        CalendarConstraints.Builder builder = new CalendarConstraints.Builder()
                .setStart(start.c())
                .setEnd(end.c())
                .setValidator(validator);
        if (openAt != null) {
            builder.setOpenAt(openAt.c());
        }
        this.a = builder.build();
        this.b = firstDayOfWeek;
    }
}
