// Stand-in for the data source a merged injection branch hands to its repository.
package app.data;

public class DataSource {
}
