/*
 * Script implementation of an extension point: a BP_EXTSION_IMPL row with TYPE ScriptExtImpl that
 * holds the script text and its script methods.
 */
package com.ai.bmg.biz_identifier.model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

/**
 * 扩展功能点的脚本实现类对象
 */

@Entity
@DiscriminatorValue(value = "ScriptExtImpl")
public class ScriptExtImpl extends ExtsionImpl {
	
	private static final long serialVersionUID = -1;
	
	/**
	 * 脚本内容
	 */
	@Getter
	@Setter
	@Column(name="SCRIPT_CONTENT")
	private String scriptContent;

	/**
	 * Cascade and orphan removal make this list own its methods, writing their EXTSION_IMPL_ID on
	 * save and deleting any method removed from it.
	 */
	@Getter
	@Setter
	@OneToMany(cascade={CascadeType.ALL},
	fetch=FetchType.LAZY,orphanRemoval=true)
	@JoinColumn(name="EXTSION_IMPL_ID")
	private List<ScriptImplMethod> implMethodList = new ArrayList<>(); 
}
