/*
 * Before the upgrade SQL runs, this adds the export permission item to the voucher filing history
 * entity, modelled on the existing view item, with both under the same app id.
 * beforeExecuteSqlWithResult starts from a successful result and calls addPermission with a new
 * PermissionUpgradeServiceImpl. Any exception is logged, marks the result failed and becomes its
 * error and log text.
 */
package kd.fi.iep.upgradeservice;

import java.util.Arrays;

import kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;

/**
 * 凭证归档历史权限升级
 */
public class VchFileHistPermissionUpgradeService implements IUpgradeService
{
    private static final Log log = LogFactory.getLog(VchFileHistPermissionUpgradeService.class);

    // 所属应用
    private static final String IEP = "3815fd11000209ac";

    // 凭证归档历史列表查看
    private static final String PERM_VIEW = "47150e89000000ac";

    // 凭证归档历史列表导出
    private static final String PERM_EXPORT = "4730fc9f000004ae";

    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String version, String runStage, String libName, String failedFile)
    {
        UpgradeResult result = new UpgradeResult();
        // Success is set up front, so only a thrown exception turns the result into a failure.
        result.setSuccess(true);
        try
        {
            PermissionUpgradeServiceImpl permissionUpgradeService = new PermissionUpgradeServiceImpl();

            // The target and new entity ids are the same, so the export item is attached to the
            // entity that already carries the view item.
            addPermission(permissionUpgradeService, PERM_VIEW, "iep_voucherfilinghist", "iep_voucherfilinghist", PERM_EXPORT);

            log.info("UPGRADE_VchFileHistPermissionUpgradeService_SUCCESS");
        } catch (Exception e)
        {
            log.error("UPGRADE_VchFileHistPermissionUpgradeService: " + e.getMessage(), e);
            result.setSuccess(false);
            result.setErrorInfo(e.getMessage());
            result.setLog(e.getMessage());
        }

        return result;
    }

    /**
     * 参照已有权限项，为指定实体追加权限项
     */
    private void addPermission(PermissionUpgradeServiceImpl permissionUpgradeService, String existPermItemID,
            String targetEntityID, String newEntityID, String... newPermItemIds)
    {
        // With no new item ids there is nothing to add, so the service is never called with an
        // empty list.
        if (newPermItemIds == null || newPermItemIds.length == 0)
        {
            return;
        }

        // IEP is passed as the app for both the existing and the new permission item, and the
        // varargs are wrapped into a list.
        permissionUpgradeService.addPermItemsByExistPermItem(existPermItemID, targetEntityID, IEP, newEntityID, IEP,
                Arrays.asList(newPermItemIds));
    }
}
