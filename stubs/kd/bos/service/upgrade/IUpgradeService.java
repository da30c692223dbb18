// Stand-in for the platform's upgrade service interface.
package kd.bos.service.upgrade;

public interface IUpgradeService {

    default UpgradeResult beforeExecuteSqlWithResult(String version, String runStage, String libName, String failedFile) {
        return new UpgradeResult();
    }

    default UpgradeResult afterExecuteSqlWithResult(String version, String runStage, String libName, String failedFile) {
        return new UpgradeResult();
    }
}
