/*
 * Common base for extension-point implementations, all kept in the single BP_EXTSION_IMPL table,
 * where the TYPE column selects the subclass. The same four names also serve as the Jackson "type"
 * property, so JSON with type ScriptExtImpl and a row with TYPE ScriptExtImpl both map to
 * ScriptExtImpl. Each row links an extension, a business identifier and a tenant package by id,
 * and carries a lifecycle status.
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
import lombok.ToString;

/**
 * 扩展功能点实现类对象
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYPE", discriminatorType = DiscriminatorType.STRING)
@Table(name = "BP_EXTSION_IMPL")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
	@JsonSubTypes.Type(value = ClassExtImpl.class, name = "ClassExtImpl"), 
	@JsonSubTypes.Type(value = ScriptExtImpl.class, name = "ScriptExtImpl"),
	@JsonSubTypes.Type(value = EnumExtImpl.class, name = "EnumExtImpl"),
	@JsonSubTypes.Type(value = TextExtImpl.class, name = "TextExtImpl")
	})
@ToString(exclude = "bizIdentifier")
public abstract class ExtsionImpl extends AbstractEntity {
	
	// The status field has no @Enumerated, so JPA stores the ordinal: declaration order gives
	// Designed 0, Developed 1, Published 2, matching the codes, and reordering the constants would
	// change the meaning of stored rows.
	public static enum Status{
		Designed(0), //设计中
		Developed(1), //已开发
		Published(2); //已发布
		
		private final int code;
		private Status(int code) {
			this.code = code;
		}
		public int getCode() {
			return code;
		}
	}

	
	private static final long serialVersionUID = -1;
	
	// Ids are drawn from sequence BP_EXTSION_IMPL$SEQ one at a time (allocation size 1), and
	// method rows refer back to this value through EXTSION_IMPL_ID.
	@Id
	@SequenceGenerator(name = "BP_EXTSION_IMPL$SEQ", sequenceName = "BP_EXTSION_IMPL$SEQ", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_EXTSION_IMPL$SEQ")
	@Column(name="EXTSION_IMPL_ID")
	@Getter
	@Setter
	private Long extsionImplId;

	/**
	 * 状态：0-设计中、1-已开发、2-已发布
	 */
	@Getter
	@Setter
	@Column(name="STATUS")
	private Status status;
	
	/**
	 * 扩展功能点id
	 */
	@Getter
	@Setter
	@Column(name="EXTENSION_ID")
	private Long extensionId;
	
	@Getter
	@Setter
	@Column(name="BIZ_IDENTIFIER_ID")
	private Long bizIdentifierId;
	
	// This field is a read-only mirror of the discriminator, which the provider fills from the
	// subclass, so setting it does not change the stored row.
	@Getter
	@Setter
	@Column(name="TYPE",  insertable = false, updatable = false)
	private String type;
	
	/**
	 * 实现描述
	 */
	@Getter
	@Setter
	@Column(name="IMPL_DESC")
	private String implDesc;

	/**
	 * 扩展类全路径
	 */
	@Getter
	@Setter
	@Column(name="CLASS_FULL_NAME")
	private String classFullName;

	/**
	 * 租客策略id
	 */
	@Getter
	@Setter
	@Column(name="TENANT_PACKAGE_ID")
	private Long tenantPackgeId;
	

	// Shares column BIZ_IDENTIFIER_ID with bizIdentifierId but is never inserted or updated, so
	// the Long field decides the stored link; it is also left out of toString and is serialized as
	// a Jackson back reference.
	@Getter
	@Setter
	@ManyToOne
	@JoinColumn(name="BIZ_IDENTIFIER_ID", insertable = false, updatable = false)
	@JsonBackReference
	private BizIdentifier bizIdentifier;
}
