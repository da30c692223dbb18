// Stand-in for the platform's DB: one JDBC statement on db.<routeKey>.url, H2 in memory by default.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DB {

    public static void execute(DBRoute route, String sql, Object... params) {
        String url = System.getProperty("db." + route.routeKey + ".url", "jdbc:h2:mem:" + route.routeKey + ";DB_CLOSE_DELAY=-1");
        try (Connection connection = DriverManager.getConnection(url);
                PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            statement.execute();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
