// Stand-in for the platform's permission service: logs the items it is asked to add.
package kd.bos.ext.permission.mservice;

import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class PermissionUpgradeServiceImpl {

    private static final Log log = LogFactory.getLog(PermissionUpgradeServiceImpl.class);

    public void addPermItemsByExistPermItem(String existPermItemId, String targetEntityId, String targetAppId,
            String newEntityId, String newAppId, List<String> newPermItemIds) {
        log.info("add " + newPermItemIds + " to " + newEntityId + "@" + newAppId + " like " + existPermItemId + " of "
                + targetEntityId + "@" + targetAppId);
    }
}
