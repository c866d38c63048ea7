/*
 * Deletes every assigned notification of one contract number for the Completable that
 * AssignedNotificationDao.deleteById returns.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAssignedNotificationsByContractCallable implements Callable<Void> {
    public final AssignedNotificationDao dao;
    public final String contractNumber;

    public DeleteAssignedNotificationsByContractCallable(AssignedNotificationDao assignedNotificationDao, String str) {
        this.dao = assignedNotificationDao;
        this.contractNumber = str;
    }

    @Override
    public Void call() throws Exception {
        SupportSQLiteStatement acquire = this.dao.deleteByContractAdapter.acquire();
        // Bound before the transaction opens; a null contract number binds NULL, and
        // contract_number = NULL matches no row, so nothing is deleted.
        if (contractNumber == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, contractNumber);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Skipped when the delete throws, so endTransaction rolls the delete back.
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
            this.dao.deleteByContractAdapter.release(acquire);
        }
    }
}
