// Stand-in for MVPArms' IRepositoryManager: only a type here (BaseModel's constructor argument);
// the app reaches its server through its own ServiceFactory.
package com.jess.arms.integration;

public interface IRepositoryManager {
}
