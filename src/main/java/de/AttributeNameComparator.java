/*
 * Orders AttributeData by name with String.compareTo, which is case-sensitive and lexicographic. A
 * null name on the first argument throws NullPointerException.
 */
package de;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

import java.util.Comparator;

public final class AttributeNameComparator implements Comparator {
	
	@Override
	public final int compare(Object o1, Object o2) {
		AttributeData attribute1 = (AttributeData) o1;
		AttributeData attribute2 = (AttributeData) o2;
		return attribute1.getName().compareTo(attribute2.getName());
	}
}
