/*
 * Orders objects in one of two ways, chosen by kind. Kind 0 treats both objects as File and defers
 * to CrashlyticsReportPersistence.c; any other kind casts both to ContractContainer and compares
 * their contract numbers in natural order.
 */
package reporting.sort;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

import app.contract3.ContractContainer;

public final class SortComparator implements Comparator
{
    public final int kind;
    
    public SortComparator(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                return CrashlyticsReportPersistence.c((File)o, (File)o2);
            }
            default: {
                return ((ContractContainer)o).getContractNumber().compareTo(((ContractContainer)o2).getContractNumber());
            }
        }
    }
}
