/*
 * Enum-backed implementation of an extension point: a BP_EXTSION_IMPL row with TYPE EnumExtImpl
 * that adds only the configured enum class code, kept in ENUM_CODE.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import lombok.Getter;
import lombok.Setter;

/**
 * 扩展功能点的枚举实现类对象
 */

@Entity
@DiscriminatorValue(value = "EnumExtImpl")
public class EnumExtImpl extends ExtsionImpl {
	
	private static final long serialVersionUID = -1;

	/**
	 * 配置的枚举类的编码
	 */
	@Getter
	@Setter
	@Column(name="ENUM_CODE")
	private String enumCode;
}
