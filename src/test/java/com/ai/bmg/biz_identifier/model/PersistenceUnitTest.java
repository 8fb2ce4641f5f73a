/*
 * Round-trip tests against the bmg unit on an in-memory H2 database named test, shared by every
 * test through one static factory. Each step runs in its own EntityManager and transaction, so a
 * later step reads from the database, not from objects held in memory. The tests cover the
 * subclass built for each row, the status stored as its numeric code, and the link to
 * BizIdentifier. They also cover method types stored by name and the deletion of a method removed
 * from its list.
 */
package com.ai.bmg.biz_identifier.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;

import com.ai.bmg.biz_identifier.model.ImplMethod.MethodImplType;

class PersistenceUnitTest {

	private static final EntityManagerFactory emf = Example.open("test");

	/**
	 * Commit flushes all pending changes, and closing the EntityManager makes the next call start
	 * with an empty persistence context.
	 */
	private static void inTransaction(Consumer<EntityManager> work) {
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		work.accept(em);
		em.getTransaction().commit();
		em.close();
	}

	/**
	 * Native SQL bypasses the entity mapping and returns the raw stored column for the row with
	 * the given id.
	 */
	private static Object column(EntityManager em, String sql, Long id) {
		return em.createNativeQuery(sql).setParameter(1, id).getSingleResult();
	}

	@Test
	void eachKindComesBackAsItselfWithItsStatusCodeAndBizIdentifier() {
		BizIdentifier biz = new BizIdentifier();
		ScriptExtImpl scriptImpl = new ScriptExtImpl();
		scriptImpl.setScriptContent("return true");
		EnumExtImpl enumImpl = new EnumExtImpl();
		enumImpl.setEnumCode("VIP");
		List<ExtsionImpl> stored = List.of(new ClassExtImpl(), scriptImpl, enumImpl, new TextExtImpl());
		TextExtImpl empty = new TextExtImpl();
		inTransaction(em -> {
			em.persist(biz);
			for (int i = 0; i < stored.size(); i++) {
				// i % 3 cycles through the first three Status constants: for four items the
				// indices are 0, 1, 2, 0, so the fourth implementation repeats the first status.
				stored.get(i).setStatus(ExtsionImpl.Status.values()[i % 3]);
				stored.get(i).setBizIdentifierId(biz.getBizIdentifierId());
				em.persist(stored.get(i));
			}
			// Saved with no status and no BizIdentifier, so the query filtered by bizIdentifierId
			// leaves it out and it is checked separately below.
			em.persist(empty);
		});
		inTransaction(em -> {
			List<ExtsionImpl> read = em.createQuery("from ExtsionImpl where bizIdentifierId = ?1 order by extsionImplId", ExtsionImpl.class)
					.setParameter(1, biz.getBizIdentifierId()).getResultList();
			// Comparing exact classes, not instanceof, proves each row comes back in persist order
			// as the subclass that was stored.
			assertEquals(List.of(ClassExtImpl.class, ScriptExtImpl.class, EnumExtImpl.class, TextExtImpl.class),
					read.stream().map(Object::getClass).toList());
			for (int i = 0; i < read.size(); i++) {
				ExtsionImpl impl = read.get(i);
				// The type must equal the simple class name, which for TextExtImpl is also its
				// discriminator value.
				assertEquals(impl.getClass().getSimpleName(), impl.getType());
				assertEquals(biz.getBizIdentifierId(), impl.getBizIdentifier().getBizIdentifierId());
				assertEquals(stored.get(i).getStatus(), impl.getStatus());
				// The raw STATUS column must hold the enum's code; it is cast through Number
				// because the JDBC numeric type returned can vary.
				assertEquals(stored.get(i).getStatus().getCode(),
						((Number) column(em, "select STATUS from BP_EXTSION_IMPL where EXTSION_IMPL_ID = ?1", impl.getExtsionImplId())).intValue());
			}
			assertEquals("return true", ((ScriptExtImpl) read.get(1)).getScriptContent());
			assertEquals("VIP", ((EnumExtImpl) read.get(2)).getEnumCode());
			// Fetched through the base class by id, this row still resolves to TextExtImpl, with
			// its status and BizIdentifier left null.
			ExtsionImpl emptyRead = em.find(ExtsionImpl.class, empty.getExtsionImplId());
			assertEquals("TextExtImpl", emptyRead.getType());
			assertNull(emptyRead.getStatus());
			assertNull(emptyRead.getBizIdentifier());
		});
	}

	@Test
	void methodsComeBackWithTheirTypeByNameAndADroppedOneIsDeleted() {
		ClassExtImpl classImpl = new ClassExtImpl();
		classImpl.getImplMethodList().add(Example.method(new ClassImplMethod(), "check", MethodImplType.Before));
		classImpl.getImplMethodList().add(Example.method(new ClassImplMethod(), "save", MethodImplType.Replace));
		ScriptExtImpl scriptImpl = new ScriptExtImpl();
		scriptImpl.getImplMethodList().add(Example.method(new ScriptImplMethod(), "validate", MethodImplType.After));
		scriptImpl.getImplMethodList().add(Example.method(new ScriptImplMethod(), "recover", MethodImplType.Exception));
		inTransaction(em -> {
			em.persist(classImpl);
			em.persist(scriptImpl);
		});
		// The first commit set the ids; index 0 is validate, of type After, the method removed in
		// the next step.
		Long dropped = scriptImpl.getImplMethodList().get(0).getImplMethodId();
		inTransaction(em -> {
			ClassExtImpl classRead = em.find(ClassExtImpl.class, classImpl.getExtsionImplId());
			ScriptExtImpl scriptRead = em.find(ScriptExtImpl.class, scriptImpl.getExtsionImplId());
			assertEquals(Set.of(MethodImplType.Before, MethodImplType.Replace), types(classRead.getImplMethodList()));
			assertEquals(Set.of(MethodImplType.After, MethodImplType.Exception), types(scriptRead.getImplMethodList()));
			classRead.getImplMethodList().forEach(method -> assertSame(classRead, method.getClassExtImpl()));
			// METHOD_IMPL_TYPE holds the enum constant's name as text, so the stored value is
			// "After", not an ordinal.
			assertEquals("After", column(em, "select METHOD_IMPL_TYPE from BP_IMPL_METHOD where IMPL_METHOD_ID = ?1", dropped));
			// Removing it from the managed list is the only change made here; the commit then
			// deletes its row, which the next step checks with find returning null.
			scriptRead.getImplMethodList().removeIf(method -> method.getImplMethodId().equals(dropped));
		});
		inTransaction(em -> {
			assertEquals(Set.of(MethodImplType.Exception),
					types(em.find(ScriptExtImpl.class, scriptImpl.getExtsionImplId()).getImplMethodList()));
			assertNull(em.find(ImplMethod.class, dropped));
		});
	}

	/**
	 * Collecting into a Set makes the comparisons ignore the order in which the list is loaded.
	 */
	private static Set<MethodImplType> types(List<? extends ImplMethod> methods) {
		return methods.stream().map(ImplMethod::getMethodImplType).collect(Collectors.toSet());
	}
}
