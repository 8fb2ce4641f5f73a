/*
 * Java-class implementation of an extension point, stored in BP_EXTSION_IMPL with TYPE value
 * ClassExtImpl, which owns its list of class implementation methods.
 */
package com.ai.bmg.biz_identifier.model;

import com.fasterxml.jackson.annotation.JsonManagedReference;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

/**
 * 扩展功能点的java实现类对象
 */

@Entity
@DiscriminatorValue(value = "ClassExtImpl")
public class ClassExtImpl extends ExtsionImpl {
	
	private static final long serialVersionUID = -1;

	/**
	 * 实现方法列表
	 */
	@Getter
	@Setter
	@OneToMany(cascade={CascadeType.ALL},
	fetch=FetchType.LAZY,orphanRemoval=true)
	@JoinColumn(name="EXTSION_IMPL_ID")
	@JsonManagedReference
	private List<ClassImplMethod> implMethodList = new ArrayList<>(); 
}
