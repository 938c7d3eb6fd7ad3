/*
 * Maps 0, 1 and 2 to 1, 2 and 3; any other value, such as -1 or 7, falls through to 1.
 */
package app.content;

public abstract class IndexLookup
{
    public static int findMatch(int value)
    {
        switch (value)
        {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
        }
        return 1;
    }
}
