// Stand-in for the repository a merged injection branch builds over its data source.
package app.repo;

import app.data.DataSource;

public class DataRepository {
    public final DataSource source;

    public DataRepository(DataSource source) {
        this.source = source;
    }
}
