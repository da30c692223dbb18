/*
 * After the upgrade SQL runs, this replaces one bill parameter row in the "fi" database with a
 * fresh row whose value is the configured thread batch size. afterExecuteSqlWithResult wraps
 * doUpgrade and turns any exception into a failed UpgradeResult that carries the exception
 * message.
 */
package kd.fi.iep.upgradeservice;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.bos.util.ConfigurationUtil;

public class IntellThreadBatchsizeUpgradeService implements IUpgradeService {

    public UpgradeResult afterExecuteSqlWithResult(String version, String runStage, String libName, String failedFile) {
        UpgradeResult result = new UpgradeResult();
        try {
            doUpgrade();
        } catch (Exception ex) {
            result.setSuccess(false); //该行决定是否升级失败（失败后，影响界面显示和后续ksql的升级），设置为true代表升级成功，false代表失败
            result.setErrorInfo(ex.getMessage());
            result.setLog(ex.getMessage());
        }
        return result;
    }

    /**
     * 升级处理逻辑
     */
    private void doUpgrade() {
        // The row with this fixed FID is deleted first, so running the upgrade again replaces the
        // row instead of inserting a second row with the same id.
        String deleteParamsSql = "DELETE FROM t_fa_billparam WHERE FID = 1819674739925595136;";
        DB.execute(DBRoute.of("fi"), deleteParamsSql);
        // When the property is not configured, "50" is stored.
        String eachBatch = ConfigurationUtil.getString("prop.fi.iep.intellschema.thread.batchsize", "50");
        String insertParamsSql = "INSERT INTO t_fa_billparam (fid,forgid,fassetbookid,fdepreuseid,fentityid,fparam,fvalue,fdescription,fenable,fsyspre,fvalue_tag,fbizcloudid,fbizappid,fparamtypeid,fcanmodify) VALUES  (1819674739925595136,0,0,0,' ','prop.fi.iep.intellschema.thread.batchsize',?,' ','1','0',' ','83bfebc8000002ac','3815fd11000209ac',1819670580862137344,'1');";
        // The batch size is the only bind value, and it fills the fvalue placeholder.
        DB.execute(DBRoute.of("fi"), insertParamsSql, new Object[]{eachBatch});
    }
}
