package com.prinoza.jobcosting.persistencehelpers;

import java.util.List;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import com.prinoza.jobcosting.entities.ProjectIdentifier;
import com.prinoza.jobcosting.entities.ProjectIdentifierPK;

/**
 * Stores, looks up, updates and deletes projects through JPA. Each change runs in a transaction of
 * its own.
 */
public class BasePersistenceHelpers {

	// One factory for the whole program: the window builds a new helper for each action.
	private static final EntityManagerFactory ENTITY_MANAGER_FACTORY = Persistence
			.createEntityManagerFactory("jobcosting");

	public void createProjectIdentifier(ProjectIdentifier projectIdentifier) {
		// Persisting a key that is already stored fails, and the rollback in inTransaction keeps
		// the stored project unchanged.
		inTransaction(entityManager -> entityManager.persist(projectIdentifier));
	}

	/**
	 * @param id
	 *            the callers pass null; every stored project is returned
	 */
	public List<ProjectIdentifier> retrieveProjectIdentifiers(ProjectIdentifierPK id) {
		EntityManager entityManager = ENTITY_MANAGER_FACTORY.createEntityManager();
		try {
			return entityManager.createQuery("SELECT p FROM ProjectIdentifier p", ProjectIdentifier.class)
					.getResultList();
		} finally {
			// Closed even when the query throws; the returned projects are detached from any
			// entity manager.
			entityManager.close();
		}
	}

	/**
	 * @return the stored project with this code and name, or null when there is none
	 */
	public ProjectIdentifier retrieveProjectIdentifierDetails(ProjectIdentifierPK id) {
		EntityManager entityManager = ENTITY_MANAGER_FACTORY.createEntityManager();
		try {
			// A key whose parts are both null finds nothing and returns null.
			return entityManager.find(ProjectIdentifier.class, id);
		} finally {
			entityManager.close();
		}
	}

	public void updateProjectIdentifier(ProjectIdentifier projectIdentifier) {
		// merge copies every field of the given object onto the stored row, so a field left null
		// here overwrites the stored value with null.
		inTransaction(entityManager -> entityManager.merge(projectIdentifier));
	}

	public void deleteProjectIdentifier(ProjectIdentifier projectIdentifier) {
		// remove takes only a managed entity, so the detached object is first merged into this
		// entity manager.
		inTransaction(entityManager -> entityManager.remove(entityManager.merge(projectIdentifier)));
	}

	private void inTransaction(Consumer<EntityManager> change) {
		EntityManager entityManager = ENTITY_MANAGER_FACTORY.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			change.accept(entityManager);
			entityManager.getTransaction().commit();
		} finally {
			// Still active only when the change or the commit threw; the transaction is rolled
			// back before the exception leaves the method. After a successful commit nothing is
			// rolled back.
			if (entityManager.getTransaction().isActive()) {
				entityManager.getTransaction().rollback();
			}
			entityManager.close();
		}
	}
}
