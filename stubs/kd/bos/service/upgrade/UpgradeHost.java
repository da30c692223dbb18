// Stand-in for the platform's upgrade host: the before hook, the app's upgrade SQL, the after hook.
package kd.bos.service.upgrade;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.fi.iep.upgradeservice.IntellThreadBatchsizeUpgradeService;
import kd.fi.iep.upgradeservice.VchFileHistPermissionUpgradeService;

public class UpgradeHost {

    public static void main(String[] args) {
        print("VchFileHistPermissionUpgradeService", new VchFileHistPermissionUpgradeService().beforeExecuteSqlWithResult("1", "before", "iep", ""));
        DB.execute(DBRoute.of("fi"), "RUNSCRIPT FROM 'classpath:/sql/t_fa_billparam.sql'");
        print("IntellThreadBatchsizeUpgradeService", new IntellThreadBatchsizeUpgradeService().afterExecuteSqlWithResult("1", "after", "iep", ""));
    }

    private static void print(String service, UpgradeResult result) {
        System.out.println(service + " success=" + result.isSuccess() + " errorInfo=" + result.getErrorInfo() + " log=" + result.getLog());
    }
}
