/*
 * Base for the methods of an extension implementation, kept in BP_IMPL_METHOD with TYPE naming the
 * subclass; the same name is the Jackson "type" value. Rows are created and deleted through the
 * implMethodList of ClassExtImpl or ScriptExtImpl, which writes EXTSION_IMPL_ID. Each method
 * records a name and how it is applied: before, after, replace, reflect or exception handling.
 */
package com.ai.bmg.biz_identifier.model;

import com.ai.abc.jpa.model.AbstractEntity;
import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * 方法组件对象
 */

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYPE", discriminatorType = DiscriminatorType.STRING)
@Table(name = "BP_IMPL_METHOD")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
	@JsonSubTypes.Type(value = ClassImplMethod.class, name = "ClassImplMethod"), 
	@JsonSubTypes.Type(value = ScriptImplMethod.class, name = "ScriptImplMethod"),
	})
public abstract class ImplMethod extends AbstractEntity {
	
	private static final long serialVersionUID = -1;
	
	// Stored by name through EnumType.STRING, so renaming a constant breaks existing rows while
	// reordering is harmless; each code equals its constant's name.
	public static enum MethodImplType{
		Before("Before"), //前置，添加到前面
		After("After"), //后置，添加到后面
		Replace("Replace"), //替换
		Reflect("Reflect"), //反射实现
		Exception("Exception"),//异常处理
		;
		
		private final String code;
		private MethodImplType(String code) {
			this.code = code;
		}
		public String getCode() {
			return code;
		}
	}
	

	// Ids are drawn from sequence BP_IMPL_METHOD$SEQ with allocation size 1.
	@Id
	@SequenceGenerator(name = "BP_IMPL_METHOD$SEQ", sequenceName = "BP_IMPL_METHOD$SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_IMPL_METHOD$SEQ")
	@Column(name="IMPL_METHOD_ID")
	@Getter
	@Setter
	private Long implMethodId;
	
	@Getter
	@Setter
	@Enumerated(EnumType.STRING)
	@Column(name="METHOD_IMPL_TYPE")
	private MethodImplType methodImplType;
	
	/**
	 * 方法名称
	 */
	@Getter
	@Setter
	@Column(name="NAME")
	private String name;
	
	// Read-only view of EXTSION_IMPL_ID. The owning implementation's list sets that column, so
	// changing this field does not move the method to another implementation.
	@Getter
	@Setter
	@ManyToOne
	@JoinColumn(name="EXTSION_IMPL_ID", insertable = false, updatable = false)
	@JsonBackReference
	private ExtsionImpl classExtImpl;

}
