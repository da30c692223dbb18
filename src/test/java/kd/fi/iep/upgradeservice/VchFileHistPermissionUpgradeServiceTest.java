/*
 * Checks that the before-SQL hook succeeds and asks the permission service to add items, by
 * capturing what that service logs.
 */
package kd.fi.iep.upgradeservice;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.junit.Test;

public class VchFileHistPermissionUpgradeServiceTest {

    @Test
    public void addsExportItemLikeViewItem() {
        // PermissionUpgradeServiceImpl logs through java.util.logging under its class name, so a
        // handler added here receives its message.
        Logger logger = Logger.getLogger("kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl");
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(buffer, new SimpleFormatter());
        logger.addHandler(handler);
        assertTrue(new VchFileHistPermissionUpgradeService().beforeExecuteSqlWithResult("1", "before", "iep", "").isSuccess());
        logger.removeHandler(handler);
        // StreamHandler buffers its output, so without flush the buffer may still be empty.
        handler.flush();
        for (String id : new String[]{"4730fc9f000004ae", "iep_voucherfilinghist", "3815fd11000209ac", "47150e89000000ac"}) {
            assertTrue(buffer.toString(), buffer.toString().contains(id));
        }
    }
}
