/*
 * Checks on an in-memory H2 database that the after-SQL hook leaves exactly one t_fa_billparam
 * row. That row must hold the configured batch size, or 50 when none is set, and a missing table
 * must come back as a failed result rather than an exception.
 */
package kd.fi.iep.upgradeservice;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

import kd.bos.service.upgrade.UpgradeResult;

public class IntellThreadBatchsizeUpgradeServiceTest {

    @Test
    public void replacesRowWithConfiguredBatchSize() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the database named fi alive between connections. The URL equals
        // what DB builds for route key fi when db.fi.url is unset.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:fi;DB_CLOSE_DELAY=-1")) {
            connection.createStatement().execute("RUNSCRIPT FROM 'classpath:/sql/t_fa_billparam.sql'");
            IntellThreadBatchsizeUpgradeService service = new IntellThreadBatchsizeUpgradeService();
            System.setProperty("prop.fi.iep.intellschema.thread.batchsize", "80");
            assertTrue(service.afterExecuteSqlWithResult("1", "after", "iep", "").isSuccess());
            assertEquals("1:80", row(connection));
            System.clearProperty("prop.fi.iep.intellschema.thread.batchsize");
            // The second run on the same table must still leave one row, so a repeat run replaces
            // the row instead of adding one.
            assertTrue(service.afterExecuteSqlWithResult("1", "after", "iep", "").isSuccess());
            assertEquals("1:50", row(connection));
            connection.createStatement().execute("DROP TABLE t_fa_billparam");
            UpgradeResult result = service.afterExecuteSqlWithResult("1", "after", "iep", "");
            assertFalse(result.isSuccess());
            // H2 upper-cases unquoted table names in its messages, hence T_FA_BILLPARAM.
            assertTrue(result.getErrorInfo(), result.getErrorInfo().contains("T_FA_BILLPARAM"));
        }
    }

    private static String row(Connection connection) throws Exception {
        // Gives the row count and the largest fvalue as one string, for example "1:80" for a
        // single row holding 80.
        ResultSet rows = connection.createStatement().executeQuery("SELECT COUNT(*) || ':' || MAX(fvalue) FROM t_fa_billparam");
        rows.next();
        return rows.getString(1);
    }
}
