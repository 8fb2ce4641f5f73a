/*
 * Method of a Java-class implementation, stored in BP_IMPL_METHOD with TYPE value ClassImplMethod.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue(value = "ClassImplMethod")
public class ClassImplMethod extends ImplMethod {
	
	private static final long serialVersionUID = -1;

}
