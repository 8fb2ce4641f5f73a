/*
 * Runnable demo that opens the bmg unit on an in-memory H2 database and persists one BizIdentifier
 * plus one implementation of each of four kinds linked to it. It commits, then reads every
 * implementation back ordered by id and prints each as JSON. The tests reuse its open and method
 * helpers.
 */
package com.ai.bmg.biz_identifier.model;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 示例：在内存 H2 上保存业务身份及四种扩展实现，再读回并以 JSON 打印
 */
public class Example {

	public static void main(String[] args) throws Exception {
		EntityManagerFactory emf = open("example");
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		BizIdentifier biz = new BizIdentifier();
		// Persisting first assigns the sequence id, which the loop below copies into each
		// implementation.
		em.persist(biz);
		ClassExtImpl classImpl = new ClassExtImpl();
		classImpl.setClassFullName("com.example.OrderExt");
		classImpl.getImplMethodList().add(method(new ClassImplMethod(), "check", ImplMethod.MethodImplType.Before));
		classImpl.getImplMethodList().add(method(new ClassImplMethod(), "save", ImplMethod.MethodImplType.Replace));
		ScriptExtImpl scriptImpl = new ScriptExtImpl();
		scriptImpl.setScriptContent("return order.amount > 0");
		scriptImpl.getImplMethodList().add(method(new ScriptImplMethod(), "validate", ImplMethod.MethodImplType.After));
		EnumExtImpl enumImpl = new EnumExtImpl();
		enumImpl.setEnumCode("VIP");
		TextExtImpl textImpl = new TextExtImpl();
		textImpl.setImplDesc("plain text");
		for (ExtsionImpl impl : new ExtsionImpl[] { classImpl, scriptImpl, enumImpl, textImpl }) {
			impl.setStatus(ExtsionImpl.Status.Developed);
			impl.setBizIdentifierId(biz.getBizIdentifierId());
			em.persist(impl);
		}
		em.getTransaction().commit();
		em.close();

		// A new EntityManager starts with an empty persistence context, so the query loads the
		// committed rows instead of returning the objects built above.
		em = emf.createEntityManager();
		ObjectMapper mapper = new ObjectMapper();
		for (ExtsionImpl impl : em.createQuery("from ExtsionImpl order by extsionImplId", ExtsionImpl.class).getResultList()) {
			System.out.println(mapper.writeValueAsString(impl));
		}
		em.close();
		emf.close();
	}

	/** 在名为 db 的内存 H2 库上打开持久化单元 bmg，并建表 */
	static EntityManagerFactory open(String db) {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// and the create action builds the tables when the factory opens.
		return Persistence.createEntityManagerFactory("bmg", Map.of(
				"javax.persistence.jdbc.url", "jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1",
				"javax.persistence.schema-generation.database.action", "create"));
	}

	/**
	 * The generic type gives the caller back the concrete subtype it passed, so the result can go
	 * straight into a typed method list.
	 */
	static <M extends ImplMethod> M method(M method, String name, ImplMethod.MethodImplType type) {
		method.setName(name);
		method.setMethodImplType(type);
		return method;
	}
}
